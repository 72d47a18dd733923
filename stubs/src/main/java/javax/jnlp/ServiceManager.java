// Stand-in for javax.jnlp.ServiceManager of Java Web Start, a host program that JDK 17 no longer has.
// No program runs under Web Start here, so every lookup answers that the service is unavailable.
package javax.jnlp;

public final class ServiceManager {

    private ServiceManager() {
    }

    public static Object lookup(String name) throws UnavailableServiceException {
        throw new UnavailableServiceException("Not running under Java Web Start: " + name);
    }
}
