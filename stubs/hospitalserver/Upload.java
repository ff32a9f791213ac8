/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. A file that came with a multipart request ("file0", "file1" ...); kept in the
 * store and served back at /files/<id>.
 */
package hospitalserver;

public final class Upload {

    public final String id;
    public final String field;
    public final String fileName;
    public final String contentType;
    public final byte[] bytes;

    public Upload(String id, String field, String fileName, String contentType, byte[] bytes) {
        this.id = id;
        this.field = field;
        this.fileName = fileName;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** The path it is served at; Store.url(path) makes it absolute. */
    public String path() {
        return "/files/" + id;
    }
}
