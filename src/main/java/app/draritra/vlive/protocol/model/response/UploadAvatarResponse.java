package app.draritra.vlive.protocol.model.response;

public class UploadAvatarResponse extends BaseResponse {
    public Data data;

    public static class Data {
        /** URL of the uploaded avatar. */
        public String avatar;
    }
}
