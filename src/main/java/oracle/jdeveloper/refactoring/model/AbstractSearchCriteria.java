package oracle.jdeveloper.refactoring.model;

/**
 * Base of search criteria.
 */
public abstract class AbstractSearchCriteria implements SearchCriteria
{
}
