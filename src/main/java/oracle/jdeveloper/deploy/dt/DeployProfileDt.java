package oracle.jdeveloper.deploy.dt;

import java.util.Set;

/**
 * The design time of one kind of deployment profile: its profile class, where it can be created,
 * and its display name.
 */
public abstract class DeployProfileDt
{
    /**
     * The Profile subclass this design time creates.
     */
    public abstract Class getDataClass();

    public abstract boolean supportsApplicationLevelCreation();

    public abstract boolean supportsProjectLevelCreation();

    /**
     * True when a profile made for a project joins the application's default profile.
     */
    public abstract boolean addToApplicationAssemblyOnProfileAutogen();

    /**
     * A profile name based on the display name that is not in inUse.
     */
    public String getUniqueName(Set<String> inUse)
    {
        String base = toString().replaceAll("\\W", "");
        String name = base;
        for (int i = 1; inUse.contains(name); i++)
            name = base + i;
        return name;
    }
}
