package app.draritra.vlive.protocol.model.request;

/**
 * Sent as a multipart upload of the image file at path.
 */
public class UploadAvatarRequest {
    public String token;
    public String path;

    public UploadAvatarRequest(String token, String path) {
        this.token = token;
        this.path = path;
    }
}
