package unnamed;

import java.util.ArrayList;

/**
 * The settings of one common-lib start (AcpsHelper.start): level picks the flow (1 native, 2 the
 * web player at label), owner is handed to the flow, listeners become the shared listener list.
 */
public final class AcpsOptions {
    public Integer level;
    public OwnerCallback owner;
    public String label;
    public ArrayList listeners = new ArrayList();
}
