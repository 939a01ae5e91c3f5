/*
 * Shows each string of domains as a padded TextView built in code, with no layout inflated;
 * binding sets the text and a click listener that passes that row's domain to listener.accept.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists the email domains offered for auto-completion; a tap hands the domain to the listener.
 * type tells the grid popup from the linear sheet.
 */
public final class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.Holder> {
    public final List<String> domains;
    public final InputCallback listener;
    /**
     * Starts as GRID; nothing in this class reads it, so callers set it to tell the two layouts
     * apart.
     */
    public CarouselLayout type = CarouselLayout.GRID;

    public AccountAdapter(List<String> domains, InputCallback listener) {
        this.domains = domains;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // 8 dp converted to pixels and truncated; at density 2.75 this gives 22 px on every side.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String domain = domains.get(position);
        holder.text.setText(domain);
        // The domain is captured at bind time; a later rebind replaces the listener with the new
        // row's domain.
        holder.text.setOnClickListener(v -> listener.accept(domain));
    }

    @Override
    public int getItemCount() {
        return domains.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
