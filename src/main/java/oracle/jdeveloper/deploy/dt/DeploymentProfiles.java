/*
 * Keeps one set of deployment profiles per owning container, made on the first getInstance call
 * for that owner. The default profile is stored apart from the list, and setting it does not add
 * it there.
 */
package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.DataContainer;

/**
 * The deployment profiles of a workspace or project, and its default profile.
 */
public final class DeploymentProfiles
{
    /**
     * Weak keys let an entry go once nothing else holds its owner; keys match by equals.
     */
    private static final Map<DataContainer, DeploymentProfiles> instances =
        new WeakHashMap<DataContainer, DeploymentProfiles>();

    private final List<Profile> profiles = new ArrayList<Profile>();
    private Profile defaultProfile;

    private DeploymentProfiles()
    {
    }

    public static synchronized DeploymentProfiles getInstance(DataContainer owner)
    {
        DeploymentProfiles p = instances.get(owner);
        if (p == null)
            instances.put(owner, p = new DeploymentProfiles());
        return p;
    }

    public void addProfile(Profile profile)
    {
        // Appends as given, with no check for duplicates or null.
        profiles.add(profile);
    }

    public Profile getDefaultDeploymentProfile()
    {
        return defaultProfile;
    }

    public void setDefaultDeploymentProfile(Profile profile)
    {
        defaultProfile = profile;
    }
}
