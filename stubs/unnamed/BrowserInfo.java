// Stand-in for AppAuth's BrowserDescriptor: the chosen browser package and whether it takes custom tabs.
package unnamed;

public final class BrowserInfo {

    public Boolean useCustomTab;

    public String packageName;
}
