/*
 * data stays false when the reply lacks it, since Gson keeps the default.
 */
package app.draritra.vlive.protocol.model.response;

public class BooleanResponse extends BaseResponse {
    public boolean data;
}
