// Stand-in for javax.jnlp.BasicService of Java Web Start, a host program that JDK 17 no longer has.
package javax.jnlp;

import java.net.URL;

public interface BasicService {

    boolean isWebBrowserSupported();

    boolean showDocument(URL url);
}
