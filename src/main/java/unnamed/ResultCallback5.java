package unnamed;

import java.util.ArrayList;

public interface ResultCallback5 {
    void onResult(ArrayList items);
}
