// Stand-in for the server's armor stand entity, shared by every version's EntityArmorStand.
package standin;

/**
 * Keeps an armor stand's name, flags and position, and reports moves and removal to its world once
 * spawned. The id stays 0 until the world adds the stand in this stub, unlike the server, which
 * numbers each entity when it is constructed.
 */
public class ArmorStand {
    private final ServerWorld world;
    int id;
    private boolean removed;
    private Text customName;
    private boolean basePlate = true;
    private boolean customNameVisible;
    private boolean marker;
    private boolean arms;
    private boolean small;
    private boolean invisible;
    private boolean noGravity;
    private double x;
    private double y;
    private double z;

    public ArmorStand(ServerWorld world) {
        this.world = world;
    }

    public ServerWorld getWorld() {
        return world;
    }

    public Text getCustomName() {
        return customName;
    }

    public void setCustomName(Text customName) {
        this.customName = customName;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** The set flags among invisible, marker, small, no gravity, name visible, base plate, arms. */
    public String flags() {
        StringBuilder flags = new StringBuilder();
        String[] names = {"invisible", "marker", "small", "no gravity", "name visible", "base plate", "arms"};
        boolean[] set = {invisible, marker, small, noGravity, customNameVisible, basePlate, arms};
        for (int i = 0; i < names.length; i++)
            if (set[i])
                flags.append(flags.length() == 0 ? "" : ", ").append(names[i]);
        return flags.toString();
    }

    public String position() {
        return String.format("%.2f %.2f %.2f", x, y, z);
    }

    /** Places the stand; once spawned, every move is printed. A removed stand no longer moves. */
    public void setPosition(double x, double y, double z) {
        if (removed)
            return;
        this.x = x;
        this.y = y;
        this.z = z;
        if (id != 0)
            world.moved(this);
    }

    public void enderTeleportTo(double x, double y, double z) {
        setPosition(x, y, z);
    }

    public void killEntity() {
        if (removed)
            return;
        removed = true;
        if (id != 0)
            world.removeEntity(this);
    }
}
