package oracle.ldap.admin.client.common;

import oracle.ewt.header.HeaderSelection;

/**
 * Item selection of an AdminSpreadTable's column and row headers.
 */
class MyMultipleItemSelection extends HeaderSelection
{
}
