package oracle.ldap.admin.client.common;

import oracle.ewt.grid.GridSelection;

/**
 * Row selection of an AdminSpreadTable's grid; several rows may be selected at once.
 */
class MyMultipleRowSelection extends GridSelection
{
}
