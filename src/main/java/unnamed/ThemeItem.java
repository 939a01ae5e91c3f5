/*
 * Row model for one theme in a list. The constructor reads cost, title, subText, id, isBought and
 * an optional info object from JSON, each falling back to a default. getView renders these into a
 * recycled row. The buy button's label and click handler follow the theme's state. The id
 * "appThemeDefault" always offers apply, and an unbought theme offers unlock with a price and a
 * preview button. A bought theme offers downloading, download, update or apply, depending on
 * ThemeManager.downloadingIds and the files in its theme directory. Clicks are handled by
 * ThemeActionListener and ActionClickListener3, which receive this item and an int code.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.HashSet;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeItem implements ListItem {
    public final JSONObject json;
    public final Context context;
    /**
     * 1000 unless the JSON has a usable cost; 0 is shown as the free label rather than a number.
     */
    public int cost;
    public String title;
    public String subText;
    public String id;
    public boolean isBought;
    /**
     * Stays 0, fully transparent, when info is absent or its color cannot be parsed; white when
     * info exists but has no color.
     */
    public int color;
    /**
     * null makes getView draw the default logo drawable instead of loading a URL.
     */
    public String icon;
    public String thumbnail;
    /**
     * Compared with the config file's lastModified to decide on an update. It stays 0 when
     * missing, so any existing config counts as current.
     */
    public long lastUpdateTime;

    public ThemeItem(JSONObject json, FragmentActivity context) {
        this.json = json;
        this.context = context;
        cost = 1000;
        title = "";
        subText = "";
        id = "";
        isBought = false;
        // Each value keeps its default when it is missing or malformed.
        try {
            // isNull is true for both a missing key and a JSON null. A value of the wrong type
            // makes the getter throw, and the catch leaves the default.
            if (!json.isNull("cost")) {
                cost = json.getInt("cost");
            }
        } catch (Exception e) {}
        try {
            if (!json.isNull("title")) {
                title = json.getString("title");
            }
        } catch (Exception e) {}
        try {
            if (!json.isNull("subText")) {
                subText = json.getString("subText");
            }
        } catch (Exception e) {}
        try {
            if (!json.isNull("id")) {
                id = json.getString("id");
            }
        } catch (Exception e) {}
        try {
            // Only JSONException is caught here, unlike the broader catches above.
            if (!json.isNull("isBought")) {
                isBought = json.getBoolean("isBought");
            }
        } catch (JSONException e) {}
        JSONObject info;
        try {
            // Returning here leaves color 0, icon and thumbnail null, and lastUpdateTime 0.
            if (json.isNull("info")) {
                return;
            }
            info = json.getJSONObject("info");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!info.isNull("color")) {
                // Color.parseColor takes forms such as "#RRGGBB"; an unparseable string throws
                // IllegalArgumentException, which is caught here so color keeps its default.
                color = Color.parseColor(info.getString("color"));
            } else {
                // Used only when info exists but has no color key.
                color = this.context.getResources().getColor(R.color.white);
            }
        } catch (JSONException | IllegalArgumentException e) {}
        try {
            if (!info.isNull("icon")) {
                icon = info.getString("icon");
            } else {
                // Set explicitly so a JSON null also means the default logo.
                icon = null;
            }
        } catch (JSONException e) {}
        try {
            if (!info.isNull("thumbnail")) {
                thumbnail = info.getString("thumbnail");
            }
        } catch (JSONException e) {}
        try {
            // Stored in the same time units as File.lastModified is compared against later.
            if (!info.isNull("lastUpdateTime")) {
                lastUpdateTime = info.getLong("lastUpdateTime");
            }
        } catch (JSONException e) {}
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final int getViewType() {
        return ItemType.THEME_ITEM.ordinal();
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View cacheView, int position) {
        View itemView;
        ItemView holder;
        // A new row inflates the layout and stores an ItemView holder as its tag, and a reused row
        // must carry that tag or the cast fails. Every branch below sets text, visibility and
        // listener again, because a recycled row still shows the previous theme's state.
        if (cacheView == null) {
            itemView = layoutInflater.inflate(R.layout.listitem_theme, null);
            holder = new ItemView();
            holder.title = (TextView) itemView.findViewById(R.id.tv);
            holder.subtitle = (TextView) itemView.findViewById(R.id.tv_des);
            holder.icon = (ImageView) itemView.findViewById(R.id.iv);
            holder.background = itemView.findViewById(R.id.rl_bg);
            holder.priceLayout = (LinearLayout) itemView.findViewById(R.id.ll_price);
            holder.priceText = (TextView) itemView.findViewById(R.id.tv_price);
            holder.priceIcon = (ImageView) itemView.findViewById(R.id.iv_price);
            holder.previewButton = (Button) itemView.findViewById(R.id.btn_preview);
            holder.buyButton = (Button) itemView.findViewById(R.id.btn_buy);
            itemView.setTag(holder);
        } else {
            holder = (ItemView) cacheView.getTag();
            itemView = cacheView;
        }
        if (MixerBoxUtils.isLightColor(color)) {
            holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.subtitle.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.priceText.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            holder.title.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.subtitle.setTextColor(this.context.getResources().getColor(R.color.black));
            holder.priceText.setTextColor(this.context.getResources().getColor(R.color.black));
        }
        holder.title.setText(this.title);
        boolean needsUpdate = false;
        // A single space counts as empty and hides the subtitle.
        if (subText.length() > 0 && !subText.equals(" ")) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(subText);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        String iconUrl = this.icon;
        if (iconUrl != null) {
            // The image type is passed as its enum ordinal.
            ImageLoader2.loadImage(this.context, iconUrl, holder.icon, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal(), true);
        } else {
            ImageLoader2.loadResource(this.context, R.drawable.ic_default_logo, holder.icon, 20, 0, 0, ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal());
        }
        holder.background.setBackgroundColor(color);
        // The default theme needs no purchase or download and is offered for applying whatever
        // isBought says.
        if (this.id.equals("appThemeDefault")) {
            holder.buyButton.setText(this.context.getResources().getString(R.string.apply));
            holder.priceLayout.setVisibility(View.GONE);
            holder.previewButton.setVisibility(View.GONE);
            holder.buyButton.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.buyButton.setBackgroundResource(R.drawable.btn_theme);
            holder.buyButton.setOnClickListener(new ThemeActionListener(this, 0));
        } else if (isBought) {
            String themeId = this.id;
            HashSet downloadingIds = ThemeManager.downloadingIds;
            boolean downloading;
            // The check holds the set's own monitor. A theme in the set gets a button with a null
            // click listener, so tapping it does nothing.
            synchronized (downloadingIds) {
                downloading = downloadingIds.contains(themeId);
            }
            if (downloading) {
                holder.buyButton.setText(this.context.getResources().getString(R.string.downloading));
                holder.priceLayout.setVisibility(View.GONE);
                holder.previewButton.setVisibility(View.GONE);
                holder.buyButton.setTextColor(this.context.getResources().getColor(R.color.white));
                holder.buyButton.setBackgroundResource(R.drawable.btn_theme);
                holder.buyButton.setOnClickListener(null);
            } else {
                File themeDir = new File(ThemeManager.getThemeDirectory(this.context, this.id));
                boolean downloaded;
                if (themeDir.exists()) {
                    File[] files = themeDir.listFiles();
                    // A complete theme folder holds the config and the five tab icons.
                    int found = 0;
                    // Names are matched exactly and other files are ignored. A folder missing
                    // djs.png counts 5 and is treated as not downloaded.
                    for (File file : files) {
                        switch (file.getName()) {
                            case "for_you.png":
                            case "config":
                            case "more.png":
                            case "playlists.png":
                            case "discover.png":
                            case "djs.png":
                                found++;
                                break;
                            default:
                                break;
                        }
                    }
                    if (found != 6) {
                        downloaded = false;
                    } else {
                        // Reached only with all six names found, so downloaded is true whenever
                        // the directory still exists.
                        downloaded = themeDir.exists();
                    }
                } else {
                    // The directory does not exist here, so this is false and the download button
                    // is shown.
                    downloaded = themeDir.exists();
                }
                if (!downloaded) {
                    holder.buyButton.setText(this.context.getResources().getString(R.string.download));
                    holder.priceLayout.setVisibility(View.GONE);
                    holder.previewButton.setVisibility(View.GONE);
                    holder.buyButton.setTextColor(this.context.getResources().getColor(R.color.white));
                    holder.buyButton.setBackgroundResource(R.drawable.btn_theme);
                    Button buyButton = holder.buyButton;
                    // Code 0 marks a download.
                    buyButton.setOnClickListener(new ActionClickListener3(this, buyButton, 0));
                } else {
                    Context context = this.context;
                    String themeId1 = this.id;
                    long lastUpdateTime = this.lastUpdateTime;
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    // The theme needs an update when its config is missing or older than the server's copy.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? context.getExternalFilesDir("") : externalStorageDirectory).canWrite()) {
                        File dir = new File(ThemeManager.getThemeDirectory(context, themeId1));
                        if (dir.exists()) {
                            File config = new File(dir, "config");
                            if (!config.exists() || config.lastModified() < lastUpdateTime) {
                                needsUpdate = true;
                            }
                        } else {
                            needsUpdate = true;
                        }
                    }
                    if (needsUpdate) {
                        holder.buyButton.setText(this.context.getResources().getString(R.string.update));
                        holder.priceLayout.setVisibility(View.GONE);
                        holder.previewButton.setVisibility(View.GONE);
                        holder.buyButton.setTextColor(this.context.getResources().getColor(R.color.white));
                        holder.buyButton.setBackgroundResource(R.drawable.btn_theme);
                        Button buyButton = holder.buyButton;
                        // Code 1 marks an update.
                        buyButton.setOnClickListener(new ActionClickListener3(this, buyButton, 1));
                    } else {
                        holder.buyButton.setText(this.context.getResources().getString(R.string.apply));
                        holder.priceLayout.setVisibility(View.GONE);
                        holder.previewButton.setVisibility(View.GONE);
                        holder.buyButton.setTextColor(this.context.getResources().getColor(R.color.white));
                        holder.buyButton.setBackgroundResource(R.drawable.btn_theme);
                        // ThemeActionListener receives code 0 for the default theme, 1 for
                        // applying a bought theme and 2 for preview.
                        holder.buyButton.setOnClickListener(new ThemeActionListener(this, 1));
                    }
                }
            }
        } else {
            holder.buyButton.setText(this.context.getResources().getString(R.string.unlock));
            holder.previewButton.setVisibility(View.VISIBLE);
            holder.previewButton.setOnClickListener(new ThemeActionListener(this, 2));
            holder.priceLayout.setVisibility(View.VISIBLE);
            // Cost 0 shows the free label and hides the price icon; any other value, negative ones
            // included, is shown as a number.
            if (cost != 0) {
                holder.priceText.setText("" + cost);
                holder.priceIcon.setVisibility(View.VISIBLE);
            } else {
                holder.priceText.setText(this.context.getResources().getString(R.string.free));
                holder.priceIcon.setVisibility(View.GONE);
            }
            Button buyButton = holder.buyButton;
            // An unbought theme gets blue text on the gray drawable; every other state uses white
            // text on btn_theme.
            buyButton.setTextColor(this.context.getResources().getColor(R.color.blue));
            holder.buyButton.setBackgroundResource(R.drawable.btn_theme_gray);
            // ActionClickListener3 codes used here: 0 download, 1 update, 2 unlock.
            holder.buyButton.setOnClickListener(new ActionClickListener3(this, buyButton, 2));
        }
        return itemView;
    }
}
