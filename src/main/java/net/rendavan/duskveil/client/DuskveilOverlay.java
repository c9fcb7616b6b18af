/*
 * HUD text overlay drawn after the GUI renders, stacking up to four lines (entity counts,
 * position, time and FPS) in a configurable corner. A single instance is built at client setup and
 * registered on the Forge bus. reload copies config values into fields, so render reads no config
 * options per frame. render draws each enabled line through draw. calculateY advances a per-frame
 * line counter, and render resets that counter afterwards, so the call order in render decides the
 * stacking.
 */
package net.rendavan.duskveil.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rendavan.duskveil.config.DuskveilConfig;
import net.rendavan.duskveil.config.OverlayConfig;
import net.rendavan.library.common.NoraHelper;

@OnlyIn(Dist.CLIENT)
public class DuskveilOverlay {

    public static void setup(FMLClientSetupEvent _event) {
        // The null check means a repeated setup call reuses the one existing instance rather than
        // building another.
        if (overlay == null) overlay = new DuskveilOverlay();
        MinecraftForge.EVENT_BUS.register(overlay);
    }

    protected DuskveilOverlay() {
        // reload ignores its argument, so passing null loads the current config at construction.
        reload(null);
        count = 0;
        fps = new OverlayInfo.Fps();
        time = new OverlayInfo.Time();
        pos = new OverlayInfo.Pos();
        // The shared singleton is used because its counts are filled in by a tick listener bound
        // to that same instance.
        entity = OverlayInfo.EntityEntry.INSTANCE;
    }

    @SubscribeEvent
    public void reload(DuskveilConfig.ClientConfigReloadEvent _event) {

        OverlayConfig config = DuskveilConfig.CLIENT.overlay;
        // A position that is not on the left or top side yields false for that flag. For example,
        // BOTTOM_RIGHT gives left=false and top=false.
        Position pos = NoraHelper.getEnum(Position.class, config.overlay_pos);

        left = (pos == Position.BOTTOM_LEFT) || (pos == Position.TOP_LEFT);
        top = (pos == Position.TOP_LEFT) || (pos == Position.TOP_RIGHT);

        enable = config.enable_overlay.get();
        hide_f1 = config.hide_f1.get();
        hide_f3 = config.hide_f3.get();

        line_spacing = config.line_spacing.get();
        x_offset = config.x_offset.get();
        y_offset = config.y_offset.get();
        shadow = config.enable_shadow.get();

        show_fps = config.show_fps.get();
        show_time = config.show_time.get();
        show_pos = config.show_pos.get();
        show_entity = config.show_entity.get();

    }

    @SubscribeEvent
    public void render(RenderGuiEvent.Post event) {
        // The early returns skip the count reset. That is harmless because count only grows when
        // lines are drawn.
        if (client.f_91074_ != null && this.enable) {
            if (client.f_91066_.f_92062_ && this.hide_f1) return;
            if (client.f_91066_.f_92063_ && this.hide_f3) return;
            GuiGraphics hud = event.getGuiGraphics();
            // The first drawn line sits at the corner edge, so entity counts are nearest the
            // corner and FPS is furthest away. A disabled line takes no slot.
            this.draw(hud, this.show_entity, this.entity);
            this.draw(hud, this.show_pos, this.pos);
            this.draw(hud, this.show_time, this.time);
            this.draw(hud, this.show_fps, this.fps);
            this.count = 0;
        }
    }

    private void draw(GuiGraphics hud, boolean enable, OverlayInfo.InfoEntry info) {
        if (!enable) return;
        Window window = client.m_91268_();
        Component content = info.get();
        hud.m_280614_(font, content, calculateX(window, content), calculateY(window), 0, this.shadow);
    }

    private int calculateX(Window window, Component content) {
        int width = window.m_85445_();
        // Right alignment subtracts the text width and a 2-pixel margin. A width of 320 and text
        // 100 wide give 218, and x_offset is added after that.
        return ((this.left) ? 2 : width - 2 - this.font.m_92852_(content)) + this.x_offset;
    }

    private int calculateY(Window window) {
        int height = window.m_85446_();
        // Slot n sits line_spacing*n from the edge. With spacing 10, slot 2 is at y 20 from the
        // top. From the bottom with height 240 it is at 240-20-10 = 210, where the extra spacing
        // lifts the line clear of the edge.
        int total = this.line_spacing * this.count;
        int result = ((this.top) ? total : height - total - this.line_spacing) + this.y_offset;
        // The counter is incremented after use, so each call in a frame gets the next slot.
        this.count += 1;
        return result;
    }

    public enum Position {
        BOTTOM_LEFT,
        TOP_LEFT,
        BOTTOM_RIGHT,
        TOP_RIGHT;
    }

    /**
     * The one instance created by setup.
     */
    private static DuskveilOverlay overlay = null;

    /**
     * Field initialisers run before the constructor body, so client and font are set before reload
     * or draw use them.
     */
    private final Minecraft client = Minecraft.m_91087_();
    private final Font font = client.f_91062_;

    private boolean left, top;
    private boolean enable;
    private boolean hide_f1, hide_f3;
    private int line_spacing;
    private int x_offset, y_offset;
    private boolean shadow;

    /**
     * Number of lines placed so far in the current frame.
     */
    private int count;
    
    private final OverlayInfo.Fps fps;
    private final OverlayInfo.Time time;
    private final OverlayInfo.Pos pos;
    private final OverlayInfo.EntityEntry entity;
    
    private boolean show_fps, show_time, show_pos, show_entity;

}
