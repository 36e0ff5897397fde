package flc.ast;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.openEntry;
import static flc.ast.AppTestUtil.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.QueryActivity;
import flc.ast.activity.QueryResultActivity;

@RunWith(RobolectricTestRunner.class)
public class QueryTest {

    @Before
    public void setUp() {
        // Initialise blankj with this test's Application, since it keeps the first one it was
        // given.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ipLookupShowsTheLocation() {
        QueryResultActivity result = query("IP查询", "114.114.114.114");
        assertText("114.114.114.114", result.mDataBinding.nameText);
        assertText("中国-江苏-南京(电信)", result.mDataBinding.contentText);
    }

    @Test
    public void phoneLookupShowsTheAttribution() {
        QueryResultActivity result = query("号码归属地", "13800101234");
        assertText("手机号码", result.mDataBinding.titleText);
        assertText("北京-北京-中国移动", result.mDataBinding.contentText);
    }

    @Test
    public void emptyInputIsRefused() {
        HomeActivity home = home();
        QueryActivity query = openEntry(home, "IP查询");
        query.mDataBinding.confirmImage.performClick();
        assertEquals("请输入查询内容", toastText());
        // A refused query starts no result screen.
        assertNull(shadowOf(query).getNextStartedActivity());
    }

    @Test
    public void lookupsItCannotAnswerToastTheReason() {
        // Each toast is checked straight after its query because toastText gives only the latest
        // one. Well-formed input with no known location toasts differently from malformed input:
        // 256 is outside an IPv4 octet, and 138001 is too short for a phone number.
        query("IP查询", "203.0.113.7");
        assertEquals("未查询到该IP地址的归属地", toastText());
        query("IP查询", "256.1.1.1");
        assertEquals("请输入正确的IP地址", toastText());
        query("号码归属地", "138001");
        assertEquals("请输入正确的手机号码", toastText());
        query("号码归属地", "17712345678");
        assertEquals("未查询到该号码的归属地", toastText());
    }

    /** Opens the home entry, types the text and opens the result screen. */
    private static QueryResultActivity query(String entry, String text) {
        QueryActivity query = openEntry(home(), entry);
        query.mDataBinding.contentEdit.setText(text);
        query.mDataBinding.confirmImage.performClick();
        return next(query);
    }
}
