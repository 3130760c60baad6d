// Stand-in for the ad SDK's InitializationStatus (the SDK cannot be had here): no adapters.
package adsinit;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
