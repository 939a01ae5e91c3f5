/*
 * Handles clicks in the filter option dialog, with action choosing the role. Action 0 dismisses
 * the dialog. Action 1 saves the selected option under "filteroption", runs onApply and then
 * dismisses. Any other value treats the view as one of three checkboxes. These checkboxes act as a
 * single-choice group through the dialog's selectedOption, which holds a FilterOption ordinal or
 * -1 for none. The OK button is enabled only while an option is selected.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import lanmevia.mb32.R;

public final class FilterOptionClickListener
implements View.OnClickListener {
   public final int action;
   public final FilterOptionDialog owner;

   public FilterOptionClickListener(FilterOptionDialog filterOptionDialog, int action) {
      this.action = action;
      this.owner = filterOptionDialog;
   }

   @Override
   public final void onClick(View view) {
      // The default case is written first but matches every action other than 0 and 1, so only
      // listeners created with another value handle checkbox clicks.
      switch (this.action) {
         default: {
            FilterOptionDialog filterOptionDialog = this.owner;
            // The view is cast to CheckBox before its id is checked, so this branch must only be
            // attached to checkboxes.
            boolean checked = ((CheckBox)view).isChecked();
            switch (view.getId()) {
               default: {
                  return;
               }
               // Checking a box unchecks the previously selected one and records the new ordinal;
               // e.g. with HIDE_UNPLAYABLE selected, checking cb_show_all unchecks it and sets
               // selectedOption to SHOW_ALL's ordinal. If that option is already the selected one,
               // the uncheck is skipped.
               case R.id.cb_show_all: {
                  if (checked) {
                     if (filterOptionDialog.selectedOption != FilterOption.SHOW_ALL.ordinal()) {
                        FilterOptionDialog.uncheckOption(filterOptionDialog, filterOptionDialog.selectedOption);
                        filterOptionDialog.selectedOption = FilterOption.SHOW_ALL.ordinal();
                     }
                     FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, true);
                     break;
                  }
                  // Unchecking the current box leaves no selection, so selectedOption becomes -1
                  // and OK stays disabled until another box is checked.
                  filterOptionDialog.selectedOption = -1;
                  FilterOptionDialog.uncheckOption(filterOptionDialog, FilterOption.SHOW_ALL.ordinal());
                  FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, false);
                  break;
               }
               case R.id.cb_only_show_unplayable: {
                  if (checked) {
                     if (filterOptionDialog.selectedOption != FilterOption.SHOW_UNPLAYABLE_ONLY.ordinal()) {
                        FilterOptionDialog.uncheckOption(filterOptionDialog, filterOptionDialog.selectedOption);
                        filterOptionDialog.selectedOption = FilterOption.SHOW_UNPLAYABLE_ONLY.ordinal();
                     }
                     FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, true);
                     break;
                  }
                  filterOptionDialog.selectedOption = -1;
                  FilterOptionDialog.uncheckOption(filterOptionDialog, FilterOption.SHOW_UNPLAYABLE_ONLY.ordinal());
                  FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, false);
                  break;
               }
               case R.id.cb_hide_unplayable: {
                  if (checked) {
                     if (filterOptionDialog.selectedOption != FilterOption.HIDE_UNPLAYABLE.ordinal()) {
                        FilterOptionDialog.uncheckOption(filterOptionDialog, filterOptionDialog.selectedOption);
                        filterOptionDialog.selectedOption = FilterOption.HIDE_UNPLAYABLE.ordinal();
                     }
                     FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, true);
                     break;
                  }
                  filterOptionDialog.selectedOption = -1;
                  FilterOptionDialog.uncheckOption(filterOptionDialog, FilterOption.HIDE_UNPLAYABLE.ordinal());
                  FilterOptionDialog.setOkButtonEnabled(filterOptionDialog, false);
                  break;
               }
            }
            return;
         }
         case 1: {
            FilterOptionDialog filterOptionDialog = this.owner;
            // The option is stored before onApply runs, so the saved value is already updated when
            // the callback starts.
            PreferenceCache.putInt(filterOptionDialog.selectedOption, filterOptionDialog.context, "filteroption");
            filterOptionDialog.onApply.run();
            Dialog dialog = filterOptionDialog.dialog;
            // Dismissing is skipped when the dialog was never created or is no longer showing.
            if (dialog == null) {
               return;
            }
            if (!dialog.isShowing()) {
               return;
            }
            filterOptionDialog.dialog.dismiss();
            return;
         }
         case 0: {
            FilterOptionDialog filterOptionDialog = this.owner;
            Dialog dialog = filterOptionDialog.dialog;
            if (dialog == null) {
               return;
            }
            if (!dialog.isShowing()) {
               return;
            }
            filterOptionDialog.dialog.dismiss();
            return;
         }
      }
   }
}
