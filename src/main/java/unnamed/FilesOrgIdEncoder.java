/*
 * Writes a FilesPayload into an encoding context as two entries: the files value under the "files"
 * key and orgId under "orgId". It uses one shared INSTANCE that has no per-instance fields.
 */
package unnamed;

import java.io.IOException;

public final class FilesOrgIdEncoder implements Encoder2 {
    public static final FilesOrgIdEncoder INSTANCE = new FilesOrgIdEncoder();
    public static final ta1 FILES_KEY = ta1.a("files");
    public static final ta1 ORG_ID_KEY = ta1.a("orgId");

    @Override
    public final void encode(Object object, Object context) throws IOException {
        var payload = (FilesPayload) object;
        ub3 encoderContext = (ub3) context;
        encoderContext.a(FILES_KEY, payload.files);
        encoderContext.a(ORG_ID_KEY, payload.orgId);
    }
}
