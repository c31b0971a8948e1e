// Stand-in for androidx.browser's ICustomTabsService: the remote browser service.
package unnamed;

public interface CustomTabsService {
}
