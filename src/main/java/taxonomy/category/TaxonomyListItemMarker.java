/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package taxonomy.category;

public interface TaxonomyListItemMarker
{

}
