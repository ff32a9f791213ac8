/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. One api: answers a request by work on the store. Registered under its name(s)
 * with Registry.add(api, names...), usually as a method reference of an area's class.
 */
package hospitalserver;

public interface Api {

    /** Answers the request; may throw Refused instead of returning Answer.refuse(...). */
    Answer handle(Request request, Store store);
}
