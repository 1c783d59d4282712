// Stand-in for the server's world, shared by every version's World: holds the spawned entities
// and prints each change on the console.
package standin;

import java.util.ArrayList;
import java.util.List;

public class ServerWorld {
    private final org.bukkit.World world;
    private final List<ArmorStand> entities = new ArrayList<>();
    private int lastId;

    public ServerWorld(org.bukkit.World world) {
        this.world = world;
    }

    public void addEntity(ArmorStand stand) {
        stand.id = ++lastId;
        entities.add(stand);
        world.print(String.format("spawned armor stand #%d '%s' at %s [%s]", stand.id, stand.getCustomName().getText(), stand.position(), stand.flags()));
    }

    void moved(ArmorStand stand) {
        world.print(String.format("moved armor stand #%d to %s", stand.id, stand.position()));
    }

    void removeEntity(ArmorStand stand) {
        entities.remove(stand);
        world.print("removed armor stand #" + stand.id);
    }

    /** The entities that are in the world now, in the order they were spawned. */
    public List<ArmorStand> getEntities() {
        return entities;
    }
}
