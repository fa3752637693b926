package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.List;

/**
 * A deployment profile: a named description of what to deploy, which may include other profiles.
 */
public class Profile
{
    private String name;
    private final List<Profile> dependencies = new ArrayList<Profile>();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void addDependency(Profile profile)
    {
        dependencies.add(profile);
    }

    public List<Profile> getDependencies()
    {
        return dependencies;
    }
}
