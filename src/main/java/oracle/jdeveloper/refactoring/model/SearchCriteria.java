package oracle.jdeveloper.refactoring.model;

/**
 * What a search looks for.
 */
public interface SearchCriteria
{
    int getSearchType();

    String getShortTitle();

    String getLongTitle();
}
