// Stand-in for the app maker's stark API framework (not available): where a mobile number is registered.
package stark.common.apis.base;

public class PhoneAddrBean {
    public String province;
    public String city;
    public String company;
}
