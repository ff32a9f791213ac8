/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. Thrown anywhere in an api to refuse the request: the answer gets this
 * return_code and the message as ret_info.
 */
package hospitalserver;

public final class Refused extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final int code;

    public Refused(int code, String message) {
        super(message);
        this.code = code;
    }
}
