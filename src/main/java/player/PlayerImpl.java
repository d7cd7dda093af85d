/*
 * Implements Player from public fields that callers assign directly. The timeline starts as an
 * empty list and the period index starts at zero.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl implements Player {
    public Object eventCollector;
    public List timeline = new ArrayList();
    public int currentPeriodIndex;

    @Override
    public List getTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }
}
