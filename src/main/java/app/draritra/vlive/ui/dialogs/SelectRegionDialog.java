/*
 * Lets the user pick a region from a list and stores the choice. mRegionList holds the display
 * names, and mRegionCodeList holds the matching codes at the same indexes. initUI() may prepend
 * the device's country to both lists, picks the preselected row and hands the names to a
 * SingleChoiceAdapter. Confirming maps the adapter's chosen row back to a code, saves it in config
 * and preferences, posts a RegionChangeEvent and dismisses the dialog.
 */
package app.draritra.vlive.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.Config;
import app.draritra.vlive.events.RegionChangeEvent;
import app.draritra.vlive.utils.UserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectRegionDialog extends AlertDialog implements View.OnClickListener {
    private Activity mActivity;
    /**
     * The lists belong to each instance, so a country prepended in one dialog does not carry over
     * to the next.
     */
    private List<String> mRegionList = new ArrayList<>(Arrays.asList(
            "United Kingdom", "Canada", "Australia", "New Zealand", "Taiwan", "Japan", "Korea", "United States", "India"));
    private List<String> mRegionCodeList = new ArrayList<>(Arrays.asList(
            "GB", "CA", "AU", "NZ", "TW", "JP", "KR", "US", "IN"));
    private SingleChoiceAdapter mAdapter;

    public SelectRegionDialog(Activity activity) {
        super(activity);
        mActivity = activity;

        initUI();
    }

    private void initUI() {
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.cr_dialog_select_region, null);
        setView(view);

        view.findViewById(R.id.cr_dialog_select_region_action_tv).setOnClickListener(this);

        String userRegion = UserUtil.getUserCountry(mActivity);
        // A country not already listed is added at index 0 of both lists, with its code as the
        // display name. For example, "FR" makes both lists start with "FR" and moves United
        // Kingdom to index 1.
        if(!mRegionCodeList.contains(userRegion)) {
            mRegionList.add(0, userRegion);
            mRegionCodeList.add(0, userRegion);
        }

        String configRegion = config().getUserSettings().getRegion();
        // With no saved region, the device country is preselected; indexOf returns -1 when the
        // region is not in the code list.
        if(configRegion == null || configRegion.isEmpty()) {
            configRegion = userRegion;
        }

        mAdapter = new SingleChoiceAdapter(getContext(), mRegionList, mRegionCodeList.indexOf(configRegion));
        ListView listView = view.findViewById(R.id.cr_dialog_select_region_lv);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cr_dialog_select_region_action_tv) {
            int chosenIndex = mAdapter.getChosenIndex();
            // The chosen row indexes the code list because both lists share positions.
            String region = mRegionCodeList.get(chosenIndex);

            config().getUserSettings().setRegion(region);
            preferences().edit().putString("key-region", region).apply();
            EventBus.getDefault().post(new RegionChangeEvent());

            dismiss();
        }
    }

    private SharedPreferences preferences() {
        return DraritraManager.getInstance().preferences();
    }

    private Config config() {
        return DraritraManager.getInstance().config();
    }
}
