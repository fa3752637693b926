package oracle.jdeveloper.refactoring.model;

/**
 * A running search, as the URL handlers see it.
 */
public interface SearchOperation
{
    SearchCriteria getSearchCriteria();
}
