// Stand-in for the app maker's stark framework (not available): a floating window that can be shown and hidden.
package stark.common.basic.floating;

public interface IFloatView {
    void show();

    void hide();
}
