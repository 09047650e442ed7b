package unnamed;

/** One row of a country list; LocaleMatchComparator puts the rows of the preferred countries first. */
public final class CountryItem {
    public final String country;

    public CountryItem(String country) {
        this.country = country;
    }
}
