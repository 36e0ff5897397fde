// Stand-in for the app maker's stark API framework (not available): where an IP address is.
package stark.common.apis.base;

public class IpAddrBean {
    public String Country;
    public String Province;
    public String City;
    public String Isp;
}
