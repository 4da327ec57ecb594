/*
 * Checks the area-code picker under Robolectric. After setup the adapter holds the full list.
 * Typing a country name or a dial code into the search field narrows it, and clearing the field
 * restores it. Tapping the first Egypt row ends the screen with RESULT_OK and the "code" extra.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obnotro.jojorlite.MeTestBase;
import com.obnotro.jojorlite.entity.Country;
import com.obnotro.jojorlite.views.adapter.AreaCodeAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.databinding2.EditRecyclerBaseBinding;

public class AreaCodeActivityTest extends MeTestBase {

    @Test
    public void filtersByNameOrDialCodeAndReturnsThePick() {
        AreaCodeActivity activity = Robolectric.buildActivity(AreaCodeActivity.class).setup().get();
        EditRecyclerBaseBinding binding = activity.getBinding();
        // More than 200 rows before any typing shows that the whole list is loaded during setup.
        assertTrue(shown(binding).size() > 200);

        binding.editText.setText("united arab");
        assertEquals("AE", shown(binding).get(0).getCode());
        binding.editText.setText("971");
        assertEquals(1, shown(binding).size());
        assertEquals("AE", shown(binding).get(0).getCode());
        binding.editText.setText("");
        assertTrue(shown(binding).size() > 200);

        binding.editText.setText("Egypt");
        tapRow(binding.recyclerView, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("EG", shadowOf(activity).getResultIntent().getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads the adapter's current data, so each call sees the filter last applied. The test reads
     * right after setText without idling, so it relies on the filter taking effect at once.
     */
    private static List<Country> shown(EditRecyclerBaseBinding binding) {
        return ((AreaCodeAdapter) binding.recyclerView.getAdapter()).getData();
    }
}
