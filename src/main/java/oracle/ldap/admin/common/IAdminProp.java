package oracle.ldap.admin.common;

/**
 * The interface of every administered object: properties are read and written by numeric id,
 * named and described for the user, saved, and watched by AdminPropertyChangeListeners.
 * It ends the chain of IAdminProp* constant interfaces, so every PR_ id is reachable through it.
 */
public interface IAdminProp extends IAdminPropCommandLine {
    public Object getProp(int propId) throws PropertyException;
    public void setProp(int propId, Object value) throws PropertyException;
    public Object[] getProps(int[] propIds) throws PropertyException;
    public void setProps(int[] propIds, Object[] values) throws PropertyException;
    public void deleteProp(int propId) throws PropertyException;

    public String getPropName(int propId);
    public String[] getPropNames(int[] propIds);
    public String getPropDescription(int propId);
    public String[] getPropDescriptions(int[] propIds);

    /**
     * Writes the pending changes; notifyType tells which listeners are told of them.
     */
    public void saveChanges(int notifyType) throws SaveChangeException;

    public void addAdminPropertyChangeListener(AdminPropertyChangeListener l);
    public void removeAdminPropertyChangeListener(AdminPropertyChangeListener l);
}
