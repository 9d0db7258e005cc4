/*
 * Checks that LowPassFilter pulls each axis of its output part way towards repeated samples.
 */
package calretor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LowPassFilterTest {
    @Test
    public void smoothsTowardsTheSamples() {
        LowPassFilter filter = new LowPassFilter(0.5);
        filter.update(new Vector3(2.0, -4.0, 8.0));
        filter.update(new Vector3(2.0, -4.0, 8.0));
        Vector3 v = filter.getFilteredValue();
        // The expected values fit a start at zero moving halfway each update: x goes 0, 1, 1.5.
        assertEquals(1.5, v.getX(), 1e-9);
        assertEquals(-3.0, v.getY(), 1e-9);
        assertEquals(6.0, v.getZ(), 1e-9);
    }
}
