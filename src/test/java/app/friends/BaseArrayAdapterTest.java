package app.friends;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertSame;

/** An adapter built on the base is made on the context it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseArrayAdapterTest {

    @Test
    public void aSubclassIsMadeOnItsContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(context, new BaseArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {}.getContext());
    }
}
