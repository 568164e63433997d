// Stand-in for the game's Player: its tick count and block position.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;

public class Player {

    public int tickCount = 0;
    private BlockPos pos = new BlockPos(0, 0, 0);

    public BlockPos blockPosition() { return pos; }

    public void setPos(BlockPos pos) {
        this.pos = pos;
    }
}
