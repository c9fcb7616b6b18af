/*
 * Registers the client information-overlay settings on a NoraConfig builder: visibility,
 * placement, options for the Pos and Entity lines, text style, and one toggle per displayed entry.
 * Fields are public final ConfigValue handles that callers read directly. Entries are registered
 * on cfg in the order of the constructor's calls.
 */
package net.rendavan.duskveil.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.rendavan.duskveil.client.DuskveilOverlay;
import net.rendavan.library.config.forge.NoraConfig;

@SuppressWarnings("UnusedReturnValue")
public class OverlayConfig {

    public final ForgeConfigSpec.ConfigValue<Boolean> enable_overlay;
    public final ForgeConfigSpec.ConfigValue<String> overlay_pos;
    public final ForgeConfigSpec.ConfigValue<Boolean> hide_f1;
    public final ForgeConfigSpec.ConfigValue<Boolean> hide_f3;
    public final ForgeConfigSpec.ConfigValue<Integer> line_spacing;
    public final ForgeConfigSpec.ConfigValue<Integer> day_offset;

    public final ForgeConfigSpec.ConfigValue<Boolean> camera_pos;
    public final ForgeConfigSpec.ConfigValue<Integer> decimal_places;
    public final ForgeConfigSpec.ConfigValue<Integer> entity_recalc;

    public final ForgeConfigSpec.ConfigValue<Boolean> enable_shadow;
    public final ForgeConfigSpec.ConfigValue<Integer> x_offset;
    public final ForgeConfigSpec.ConfigValue<Integer> y_offset;

    public final ForgeConfigSpec.ConfigValue<Boolean> show_fps;
    public final ForgeConfigSpec.ConfigValue<Boolean> show_time;
    public final ForgeConfigSpec.ConfigValue<Boolean> show_pos;
    public final ForgeConfigSpec.ConfigValue<Boolean> show_entity;


    protected OverlayConfig(NoraConfig cfg) {
        enable_overlay = cfg.depict("Should a real-time information overlay be displayed on the player's screen?")
                .entry("Enable Info Overlay", true);
        // The default is the DuskveilOverlay.Position constant BOTTOM_LEFT, while the field holds
        // the value as a String. No description is chained for this entry.
        overlay_pos = cfg.entry("Overlay Position", DuskveilOverlay.Position.BOTTOM_LEFT);
        hide_f1 = cfg.depict("Should the information overlay be hidden when the UI is hidden?")
                .entry("Hide when F1", true);
        hide_f3 = cfg.depict("Should the information overlay be hidden when the debug screen is open?")
                .entry("Hide when F3", true);
        line_spacing = cfg.depict("What should be the line spacing between each entry in the information overlay?")
                .min(0).entry("Line Spacing", 10);
        // Two depict calls are chained, so this entry gets a two-sentence description. No bound is
        // set, so at 0 the shown day matches Minecraft's count, and at 1 Minecraft Day 5 shows as
        // Day 6.
        day_offset = cfg.depict("What is the offset for the game day displayed in the overlay compared to Minecraft's internal day count?")
                .depict("For example, if set to 1, Minecraft Day 0 will be displayed as Day 1.")
                .entry("Day Display Offset", 1);

        camera_pos = cfg.depict("By default, the Pos entry returns the player's position. Set to true to use the current client camera position instead.")
                .lineBreak().entry("Use Camera Position", false);
        decimal_places = cfg.depict("How many decimal places should be retained for each value in the Pos entry?")
                .range(0, 8).entry("Pos Decimal Places", 1);
        entity_recalc = cfg.depict("How often is the Entity entry in the information overlay recalculated?")
                .depict(DuskveilConfig.RELOAD).restart()
                .entry("Entity Recalc Interval", 20);

        enable_shadow = cfg.depict("Should the text displayed in the overlay have a shadow?")
                .entry("Overlay Text Shadow", false);
        // Neither offset chains a min or range, unlike Line Spacing, so this spec accepts negative
        // values.
        x_offset = cfg.depict("What is the horizontal offset of the overlay?")
                .entry("Overlay X Offset", 0);
        y_offset = cfg.depict("What is the vertical offset of the overlay?")
                .entry("Overlay Y Offset", 0);

        // The four entry toggles carry no description, and each chains only lineBreak() before
        // entry().
        show_fps = cfg.lineBreak().entry("Enable Fps Entry", true);
        show_time = cfg.lineBreak().entry("Enable Time Entry", true);
        show_pos = cfg.lineBreak().entry("Enable Pos Entry", true);
        show_entity = cfg.lineBreak().entry("Enable Entity Entry", true);
    }

}
