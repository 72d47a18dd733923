// Stand-in for javax.jnlp.UnavailableServiceException of Java Web Start, a host program that JDK 17 no longer has.
package javax.jnlp;

public class UnavailableServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnavailableServiceException(String message) {
        super(message);
    }
}
