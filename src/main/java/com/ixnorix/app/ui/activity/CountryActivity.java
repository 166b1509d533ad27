/*
 * Builds the country list once per onCreate from the region codes of java.util.Locale, keeps only
 * regions for which libphonenumber gives a calling code, sorts them by their names in the device
 * language and shows them in a fast-scroll RecyclerView. A tap on a row puts the country into the
 * result intent and finishes the screen. The adapter reads the same list for rows and for
 * fast-scroll sections, so both always agree on each position. The two public static lookups by
 * name work without the screen and use the same dial-code rule as the list.
 */
package com.ixnorix.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Country picker. Lists every ISO country that has an international dialling code, by name, and
 * returns the choice as RESULT_OK with the extras "countryName", "dialCode" (digits without "+")
 * and "countryCode" (ISO 3166 alpha-2).
 */
public class CountryActivity extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(CountryActivity.class);

    /**
     * Package-private so that other activities in this package read the result by the same keys.
     */
    static final String EXTRA_KEY_COUNTRY_NAME = "countryName";
    static final String EXTRA_KEY_DIAL_CODE = "dialCode";
    static final String EXTRA_KEY_COUNTRY_CODE = "countryCode";

    /**
     * Immutable row value; name is the display name in the default locale at the time the list was
     * built.
     */
    private static class Country {
        final String name;
        final String isoCode;
        final String dialCode;

        Country(String name, String isoCode, String dialCode) {
            this.name = name;
            this.isoCode = isoCode;
            this.dialCode = dialCode;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        setActionBarBackEnable();
        setActionBarTitle(getString(R.string.sign_up_select_country));

        FastScrollRecyclerView recyclerView = findViewById(R.id.countryFastScrollRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is rebuilt on each onCreate, including after a configuration change, so the
        // names follow the current default locale.
        recyclerView.setAdapter(new CountryAdapter(getCountries()));
    }

    private void onCountrySelected(Country country) {
        log.debug("country selected: " + country.isoCode);
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_COUNTRY_NAME, country.name);
        data.putExtra(EXTRA_KEY_DIAL_CODE, country.dialCode);
        data.putExtra(EXTRA_KEY_COUNTRY_CODE, country.isoCode);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Countries with a dialling code, named in the device language and sorted by name.
     */
    private static List<Country> getCountries() {
        List<Country> countries = new ArrayList<>();
        for (String isoCode : Locale.getISOCountries()) {
            String dialCode = getDialCode(isoCode);
            if (dialCode != null) {
                // A Locale made of a region only; getDisplayCountry names it in the default
                // locale, for example "DE" becomes "Germany" on an English device.
                countries.add(new Country(new Locale("", isoCode).getDisplayCountry(), isoCode, dialCode));
            }
        }
        // The locale's collator is used instead of String.compareTo, which compares raw char
        // values and would put a name starting with an accented capital such as "É" after "Z".
        final Collator collator = Collator.getInstance();
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country first, Country second) {
                return collator.compare(first.name, second.name);
            }
        });
        return countries;
    }

    /**
     * E.164 country calling code of the region (digits without "+"), or null when it has none.
     */
    private static String getDialCode(String isoCode) {
        // libphonenumber returns 0 for a region it has no calling code for; for example "US" gives
        // 1, which becomes "1".
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(isoCode);
        return code == 0 ? null : String.valueOf(code);
    }

    /**
     * ISO alpha-2 code of the country with this name (device language or English, any case), or
     * null when no country has that name.
     */
    public static String getCountryIso2Code(String countryName) {
        if (countryName == null) {
            return null;
        }
        // Surrounding spaces are ignored; regions are tried in the order getISOCountries returns
        // them, and the first match wins.
        String name = countryName.trim();
        for (String isoCode : Locale.getISOCountries()) {
            Locale locale = new Locale("", isoCode);
            // Checking the English name as well lets a name stored in English resolve on a device
            // set to another language, so "germany" gives "DE" everywhere.
            if (name.equalsIgnoreCase(locale.getDisplayCountry()) || name.equalsIgnoreCase(locale.getDisplayCountry(Locale.ENGLISH))) {
                return isoCode;
            }
        }
        return null;
    }

    /**
     * Dialling code (digits without "+") of the country with this name, or null when the country
     * is unknown.
     */
    public static String getCountryDialCode(String countryName) {
        // Null comes back both for an unknown or null name and for a known country without a
        // calling code.
        String isoCode = getCountryIso2Code(countryName);
        return isoCode == null ? null : getDialCode(isoCode);
    }

    private class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
        private final List<Country> countries;

        CountryAdapter(List<Country> countries) {
            this.countries = countries;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final Country country = countries.get(position);
            // The row shows, for example, "United States  (+1)".
            holder.nameTextView.setText(country.name + "  (+" + country.dialCode + ")");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isTooEarlyMultipleClicks(view)) {
                        onCountrySelected(country);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }

        /**
         * First letter of the name, shown in the fast-scroll bubble.
         */
        @NonNull
        @Override
        public String getSectionName(int position) {
            String name = countries.get(position).name;
            // An empty name gives an empty bubble instead of substring throwing; the letter is
            // upper-cased by the default locale's rules.
            return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView nameTextView;

            ViewHolder(View itemView) {
                super(itemView);
                // text1 is the TextView inside simple_list_item_1, the layout inflated in
                // onCreateViewHolder.
                nameTextView = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
