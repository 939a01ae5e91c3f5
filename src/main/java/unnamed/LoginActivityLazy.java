/*
 * Lazily computed value for EmailLoginActivity, chosen by mode. Mode 0 fetches the activity-scoped
 * EmsDialogManager view model, and any other mode reads the "from" intent extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import lanmevia.mb32.account.EmailLoginActivity;

public final class LoginActivityLazy extends kotlin.jvm.internal.Lambda<Object> implements ThunkSupplier
{
	public final int mode;
	public final EmailLoginActivity activity;



	public LoginActivityLazy(EmailLoginActivity activity, int mode)
	{
		super(0);
		this.mode = mode;
		this.activity = activity;
	}



	@Override
	public final Object invoke()
	{
		switch(mode)
		{
			case 0 ->
			{
				return (EmsDialogManager) new ViewModelProvider(activity).get(EmsDialogManager.class);
			}
			default ->
			{
				// When the intent has no extras, the result is an empty string and the non-null
				// checks below are never reached.
				if((activity.getIntent().getExtras() == null) &&
					(activity.getIntent().getExtras() == null ||
						activity.getIntent().getExtras().getString("from") == null))
				{
					return "";
				}

				Intent intent = activity.getIntent();
				Preconditions2.checkNotNull(intent);
				Bundle bundle = intent.getExtras();
				Preconditions2.checkNotNull(bundle);
				// Extras that are present but lack "from" also yield the empty default.
				return bundle.getString("from", "");
			}
		}
	}
}
