package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/** Stand-in for blaze3d's pose stack: keeps a 2D translate and scale for each pushed pose. */
public class PoseStack {

    /** Each pose: translate x, y; scale x, y. */
    private final Deque<float[]> poses = new ArrayDeque<>(List.of(new float[] {0, 0, 1, 1}));

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] p = poses.peek();
        p[0] += p[2] * x;
        p[1] += p[3] * y;
    }

    public void m_85841_(float x, float y, float z) {
        float[] p = poses.peek();
        p[2] *= x;
        p[3] *= y;
    }

    /** Where the point (x, y) of the current pose lands on the screen, and the pose's scale. */
    public String place(int x, int y) {
        float[] p = poses.peek();
        return String.format(Locale.ROOT, "(%.1f, %.1f) scale %.1f", p[0] + p[2] * x, p[1] + p[3] * y, p[2]);
    }
}
