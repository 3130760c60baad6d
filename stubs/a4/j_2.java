// Stand-in for the ad SDK's FullScreenContentCallback under its obfuscated name (a4.j_2):
// a() = dismissed, b(AdError) = failed to show, c() = showed. The SDK cannot be had here.
package a4;

public abstract class j_2 {
    public void a() {}

    public void b(a_2 adError) {}

    public void c() {}
}
