package app.draritra.vlive.protocol.model.response;

/**
 * Every reply of the rooms server: code 0 is success, anything else an error with a message.
 */
public class BaseResponse {
    public int code;
    public String message;
}
