// Stand-in for the game starting up with Forge, JEI and EMI: mods found and loaded from the class path as Forge does it.
package standin;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.EmiPlugin;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import mekanism.client.gui.qio.GuiQIODashboard;
import mekanism.common.inventory.container.QIOItemViewerContainer;

import mezz.jei.api.IModPlugin;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Host {
    public static final List<IModPlugin> JEI_PLUGINS = new ArrayList<>();
    public static JeiRuntime jei;
    public static EmiHost emi;

    private Host() {
    }

    /** Starts a new game in gameDir with Minecraft, Forge, Mekanism and the named viewers (jei, emi) installed. */
    public static Minecraft start(Path gameDir, String... viewers) throws Exception {
        Minecraft minecraft = Minecraft.restart();
        MinecraftForge.EVENT_BUS.clear();
        Component.LANGUAGE.clear();
        EmiApi.setSearchText("");
        EmiApi.searchFocused = false;
        JEI_PLUGINS.clear();
        jei = null;
        emi = null;
        Set<String> installed = Set.of(viewers);
        ModList.get().setLoaded(Set.of("minecraft", "forge", "mekanism"));
        installed.forEach(ModList.get()::add);

        Map<String, List<String[]>> annotated = new HashMap<>();
        for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
                for (UnmodifiableConfig mod : new TomlParser().parse(reader).<List<UnmodifiableConfig>>get("mods")) {
                    String modId = mod.get("modId");
                    ModList.get().add(modId);
                    // Only en_us.json is read, and only for mod ids listed in a mods.toml on the
                    // class path, whereas the game reads its selected language from every loaded
                    // resource pack.
                    loadLanguage(modId);
                }
            }
            // Only mods in folders (target/classes) are scanned; the host never loads a mod jar.
            scan(Path.of(modsToml.toURI()).getParent().getParent(), annotated);
        }

        for (String[] mod : annotated.getOrDefault("net.minecraftforge.fml.common.Mod", List.of())) {
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(mod[1], gameDir.resolve("config"));
            // Only a constructor that takes the context is tried here; Forge also accepts a
            // constructor with no arguments.
            Class.forName(mod[0]).getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        }
        for (String[] subscriber : annotated.getOrDefault("net.minecraftforge.fml.common.Mod$EventBusSubscriber", List.of())) {
            // Subscribers on the MOD bus are skipped here, whereas Forge registers them on the
            // mod's own event bus.
            if (subscriber[1].contains("CLIENT") && !subscriber[2].contains("MOD")) {
                MinecraftForge.EVENT_BUS.register(Class.forName(subscriber[0]));
            }
        }
        if (installed.contains("jei")) {
            jei = new JeiRuntime();
            for (String[] plugin : annotated.getOrDefault("mezz.jei.api.JeiPlugin", List.of())) {
                IModPlugin jeiPlugin = (IModPlugin) Class.forName(plugin[0]).getConstructor().newInstance();
                JEI_PLUGINS.add(jeiPlugin);
                // Only onRuntimeAvailable is called here; JEI first calls each plugin's register
                // methods, such as the one that registers recipe transfer handlers.
                jeiPlugin.onRuntimeAvailable(jei);
            }
        }
        if (installed.contains("emi")) {
            emi = new EmiHost();
            for (String[] plugin : annotated.getOrDefault("dev.emi.emi.api.EmiEntrypoint", List.of())) {
                ((EmiPlugin) Class.forName(plugin[0]).getConstructor().newInstance()).register(emi);
            }
        }
        return minecraft;
    }

    public static GuiQIODashboard openDashboard(QIOItemViewerContainer container) {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_.f_36096_ = container;
        GuiQIODashboard screen = new GuiQIODashboard(container);
        minecraft.m_91152_(screen);
        return screen;
    }

    private static void loadLanguage(String modId) throws IOException {
        URL lang = ClassLoader.getSystemResource("assets/" + modId + "/lang/en_us.json");
        if (lang != null) {
            try (Reader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                Map<?, ?> entries = new Gson().fromJson(reader, Map.class);
                entries.forEach((key, text) -> Component.LANGUAGE.put((String) key, (String) text));
            }
        }
    }

    private static void scan(Path root, Map<String, List<String[]>> annotated) throws IOException {
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classFiles) {
            ClassNode node = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
            List<AnnotationNode> annotations = new ArrayList<>();
            Stream.of(node.visibleAnnotations, node.invisibleAnnotations).filter(list -> list != null).forEach(annotations::addAll);
            for (AnnotationNode annotation : annotations) {
                Map<String, String> values = new HashMap<>(Map.of("value", "CLIENT DEDICATED_SERVER", "bus", "FORGE"));
                for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
                    values.put((String) annotation.values.get(i), text(annotation.values.get(i + 1)));
                }
                annotated.computeIfAbsent(Type.getType(annotation.desc).getClassName(), type -> new ArrayList<>())
                      .add(new String[] {node.name.replace('/', '.'), values.get("value"), values.get("bus")});
            }
        }
    }

    private static String text(Object value) {
        if (value instanceof String[] constant) {
            return constant[1];
        }
        if (value instanceof List<?> list) {
            return String.join(" ", list.stream().map(Host::text).toList());
        }
        return String.valueOf(value);
    }
}
