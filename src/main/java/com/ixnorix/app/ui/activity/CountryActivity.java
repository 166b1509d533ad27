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

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Country picker. Lists every ISO country that has an international dialling code, by name, and
 * returns the choice as RESULT_OK with the extras "countryName", "dialCode" (digits without "+")
 * and "countryCode" (ISO 3166 alpha-2).
 */
public class CountryActivity extends BaseAppCompatActivity {

    private static final LogFactory.Log log = LogFactory.getLog(CountryActivity.class);

    static final String EXTRA_KEY_COUNTRY_NAME = "countryName";
    static final String EXTRA_KEY_DIAL_CODE = "dialCode";
    static final String EXTRA_KEY_COUNTRY_CODE = "countryCode";

    /**
     * ITU-T E.164 country calling codes by ISO 3166 alpha-2 code. The countries of the North
     * American plan all use 1, the area code being part of the national number.
     */
    private static final String DIAL_CODE_TABLE =
            "AD376,AE971,AF93,AG1,AI1,AL355,AM374,AO244,AQ672,AR54,AS1,AT43,AU61,AW297,AX358,AZ994,"
                    + "BA387,BB1,BD880,BE32,BF226,BG359,BH973,BI257,BJ229,BL590,BM1,BN673,BO591,BQ599,BR55,BS1,"
                    + "BT975,BV47,BW267,BY375,BZ501,CA1,CC61,CD243,CF236,CG242,CH41,CI225,CK682,CL56,CM237,CN86,"
                    + "CO57,CR506,CU53,CV238,CW599,CX61,CY357,CZ420,DE49,DJ253,DK45,DM1,DO1,DZ213,EC593,EE372,"
                    + "EG20,EH212,ER291,ES34,ET251,FI358,FJ679,FK500,FM691,FO298,FR33,GA241,GB44,GD1,GE995,GF594,"
                    + "GG44,GH233,GI350,GL299,GM220,GN224,GP590,GQ240,GR30,GS500,GT502,GU1,GW245,GY592,HK852,"
                    + "HM672,HN504,HR385,HT509,HU36,ID62,IE353,IL972,IM44,IN91,IO246,IQ964,IR98,IS354,IT39,JE44,"
                    + "JM1,JO962,JP81,KE254,KG996,KH855,KI686,KM269,KN1,KP850,KR82,KW965,KY1,KZ7,LA856,LB961,"
                    + "LC1,LI423,LK94,LR231,LS266,LT370,LU352,LV371,LY218,MA212,MC377,MD373,ME382,MF590,MG261,"
                    + "MH692,MK389,ML223,MM95,MN976,MO853,MP1,MQ596,MR222,MS1,MT356,MU230,MV960,MW265,MX52,MY60,"
                    + "MZ258,NA264,NC687,NE227,NF672,NG234,NI505,NL31,NO47,NP977,NR674,NU683,NZ64,OM968,PA507,"
                    + "PE51,PF689,PG675,PH63,PK92,PL48,PM508,PN64,PR1,PS970,PT351,PW680,PY595,QA974,RE262,RO40,"
                    + "RS381,RU7,RW250,SA966,SB677,SC248,SD249,SE46,SG65,SH290,SI386,SJ47,SK421,SL232,SM378,SN221,"
                    + "SO252,SR597,SS211,ST239,SV503,SX1,SY963,SZ268,TC1,TD235,TF262,TG228,TH66,TJ992,TK690,TL670,"
                    + "TM993,TN216,TO676,TR90,TT1,TV688,TW886,TZ255,UA380,UG256,UM1,US1,UY598,UZ998,VA39,VC1,"
                    + "VE58,VG1,VI1,VN84,VU678,WF681,WS685,YE967,YT262,ZA27,ZM260,ZW263";

    private static Map<String, String> dialCodes;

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
            String dialCode = getDialCodes().get(isoCode);
            if (dialCode != null) {
                countries.add(new Country(new Locale("", isoCode).getDisplayCountry(), isoCode, dialCode));
            }
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country first, Country second) {
                return collator.compare(first.name, second.name);
            }
        });
        return countries;
    }

    private static Map<String, String> getDialCodes() {
        if (dialCodes == null) {
            Map<String, String> codes = new HashMap<>();
            for (String entry : DIAL_CODE_TABLE.split(",")) {
                codes.put(entry.substring(0, 2), entry.substring(2));
            }
            dialCodes = codes;
        }
        return dialCodes;
    }

    /**
     * ISO alpha-2 code of the country with this name (device language or English, any case), or
     * null when no country has that name.
     */
    public static String getCountryIso2Code(String countryName) {
        if (countryName == null) {
            return null;
        }
        String name = countryName.trim();
        for (String isoCode : Locale.getISOCountries()) {
            Locale locale = new Locale("", isoCode);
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
        String isoCode = getCountryIso2Code(countryName);
        return isoCode == null ? null : getDialCodes().get(isoCode);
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
            return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView nameTextView;

            ViewHolder(View itemView) {
                super(itemView);
                nameTextView = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
