/*
 * Supplies country records parsed from a bundled JSON asset and finds one by ISO code.
 * CountriesLoader loads the list once, on the first getCountries call, through a Kotlin lazy
 * holder, and missing or unreadable data yields an empty list. Both lookup methods sort that
 * shared cached list in place with IsoCodeComparator. They then binary-search it with a probe
 * Country that carries only the code, so after any lookup the list returned by getCountries is in
 * code order.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import com.google.gson.Gson;
import com.obnotro.jojorlite.entity.Country;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CountryLookup {
    public static final CountryLookup INSTANCE = null;
    /**
     * The lazy holder runs the loader once and returns the same cached list on every later call.
     */
    public static final Lazy countriesLazy = LazyKt.lazy(CountriesLoader.INSTANCE);

    /**
     * Orders countries by code ignoring case, so "de" sorts before "US" and "us" equals "US".
     */
    public static final class IsoCodeComparator implements Comparator {
        @Override
        public int compare(Object obj, Object obj2) {
            Country country = (Country) obj;
            Country country2 = (Country) obj2;
            // A null country or code throws before any comparison.
            if (country == null) {
                Intrinsics.throwJavaNpe("country");
                throw null;
            } else if (country2 == null) {
                Intrinsics.throwJavaNpe("nextCountry");
                throw null;
            } else {
                String code = country.getCode();
                String code2 = country2.getCode();
                if (code != null) {
                    if (code2 != null) {
                        return code.compareToIgnoreCase(code2);
                    }
                    Intrinsics.throwJavaNpe("other");
                    throw null;
                }
                Intrinsics.throwJavaNpe("$this$compareTo");
                throw null;
            }
        }
    }

    // Loads the country list from the bundled JSON asset on first access.
    public static final class CountriesLoader extends Lambda<List<? extends Country>>
            implements Function0<List<? extends Country>> {
        public static final CountriesLoader INSTANCE = new CountriesLoader();

        public CountriesLoader() {
            super(0);
        }

        @Override
        public final List<Country> invoke() {
            String json;
            try {
                InputStream stream = Utils.getApp().getAssets().open("countrys.json");
                byte[] bytes;
                if (stream == null) {
                    bytes = null;
                } else {
                    ByteArrayOutputStream out;
                    try {
                        out = new ByteArrayOutputStream();
                        // Copies the asset in 8192-byte chunks until read returns -1. A read error
                        // discards everything read so far, and the finally block closes the stream
                        // in both cases.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = stream.read(buffer, 0, 8192)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        out = null;
                    } finally {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    bytes = out == null ? null : out.toByteArray();
                }
                if (bytes != null) {
                    if (StringUtils.isSpace(null)) {
                        // When no charset is named the bytes are decoded with the platform default
                        // charset.
                        json = new String(bytes);
                    } else {
                        try {
                            json = new String(bytes, (String) null);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            // When decoding or reading fails, json falls back to "". Gson returns
                            // null for empty input, so an empty list is read in its place below.
                            json = "";
                        }
                    }
                } else {
                    // A null asset stream is handled like a read failure.
                    json = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
                json = "";
            }
            if (json.isEmpty()) {
                json = "[]";
            }
            // The element type is built for Country, so Gson creates Country objects rather than
            // maps.
            Type type = GsonUtils.getListType(Country.class);
            if (type == null) {
                throw new NullPointerException("Argument 'type' of type Type (#1 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
            }
            Gson gson = GsonUtils.getGson();
            if (gson == null) {
                throw new NullPointerException("Argument 'gson' of type Gson (#0 out of 3, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
            }
            // The type comes from GsonUtils.getListType(Country.class) and is passed to Gson to build the result
            // list.
            return (List<Country>) gson.fromJson(json, type);
        }
    }

    @NonNull
    public static final List<Country> getCountries() {
        // Returns the cached list itself, which the lookups below reorder in place.
        return (List<Country>) countriesLazy.getValue();
    }

    @Nullable
    public static final Country findCountry(@NonNull String isoCode) {
        if (isoCode != null) {
            // Sorting on every call keeps binarySearch valid, because binarySearch needs the list
            // ordered by the same comparator it is given.
            Collections.sort(getCountries(), new IsoCodeComparator());
            Country country = new Country();
            country.setCode(isoCode);
            // Example: for "us" the probe matches an entry coded "US". A missing code gives a
            // negative insertion point, so the method returns null. When codes repeat, any one of
            // the matching entries may be returned.
            int index = Collections.binarySearch(getCountries(), country, new IsoCodeComparator());
            if (index >= 0) {
                return (Country) getCountries().get(index);
            }
            return null;
        }
        // A null code throws NullPointerException naming countryIsoCode instead of returning null.
        Intrinsics.throwJavaNpe("countryIsoCode");
        throw null;
    }

    @Nullable
    public static final Country findCountryByCode(@NonNull String isoCode) {
        if (isoCode != null) {
            // Same steps as findCountry, with the same result for every input.
            Collections.sort(getCountries(), new IsoCodeComparator());
            Country country = new Country();
            country.setCode(isoCode);
            int index = Collections.binarySearch(getCountries(), country, new IsoCodeComparator());
            if (index >= 0) {
                return (Country) getCountries().get(index);
            }
            return null;
        }
        Intrinsics.throwJavaNpe("countryIsoCode");
        throw null;
    }
}
