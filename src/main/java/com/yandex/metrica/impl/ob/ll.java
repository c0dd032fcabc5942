/*
 * Converts a request object of type am into an xt.k message paired with an m80 report, through the
 * b method of the xi interface. The reverse direction, a, is not supported and always throws
 * UnsupportedOperationException. The final fields hold two c90 instances and four converters, and
 * each one handles one part of the input. Every result feeds the message twice: its field a fills
 * part of the message, and the whole result is passed to l80.a to build the report. The public
 * constructor creates default collaborators, while the package-private one accepts them directly.
 */
package com.yandex.metrica.impl.ob;

import java.util.List;
import java.util.Map;

public class ll implements xi {

    private final jl a;
    private final kl b;
    private final fl c;
    private final ml d;
    /**
     * The default constructor builds e with 100 and f with 1000; e handles requestData.a and f
     * handles requestData.b.
     */
    private final c90 e;
    private final c90 f;

    public ll() {
        this(new jl(),
                new kl(),
                new fl(),
                new ml(),
                new c90(100),
                new c90(1000));
    }

    ll(jl mapConverter, kl itemConverter, fl listConverter,
       ml arrayConverter, c90 firstTrimmer, c90 secondTrimmer) {
        this.a = mapConverter;
        this.b = itemConverter;
        this.c = listConverter;
        this.d = arrayConverter;
        this.e = firstTrimmer;
        this.f = secondTrimmer;
    }

    @Override
    public Object a(Object source) {
        // Casts to pl and calls a(pl), which always throws UnsupportedOperationException, so this
        // method never returns normally.
        a((pl) source);
        throw null;
    }

    @Override
    public Object b(Object source) {
        // Casts to am, so an argument of any other type raises ClassCastException.
        return b((am) source);
    }

    public pl<xt.k, m80> b(am requestData) {
        xt.k proto = new xt.k();

        // Both string parts are always processed, with no null check on the source. Field a of
        // each y80 result is cast to String and passed through o5.c before it is stored.
        y80 firstEntry = e.a(requestData.a);
        proto.b_3 = o5.c((String) firstEntry.a);
        y80 secondEntry = f.a(requestData.b);
        proto.c = o5.c((String) secondEntry.a);

        // Each optional part below follows one pattern. When its source is null, the message field
        // keeps its default and the result stays null, and that null is still passed to l80.a.
        pl listResult = null;
        List<String> sourceList = requestData.c;
        if (sourceList != null) {
            listResult = c.b(sourceList);
            proto.d = (xt.d_2) listResult.a;
        }

        pl mapResult = null;
        Map<String, String> sourceMap = requestData.d;
        if (sourceMap != null) {
            mapResult = a.b(sourceMap);
            proto.e = (xt.i) mapResult.a;
        }

        pl itemResult = null;
        zl sourceItem = requestData.e;
        // Request fields e and f share the same converter b, and their results go to message
        // fields f and g_2.
        if (sourceItem != null) {
            itemResult = b.b(sourceItem);
            proto.f = (xt.j) itemResult.a;
        }

        pl secondItemResult = null;
        zl sourceSecondItem = requestData.f;
        if (sourceSecondItem != null) {
            secondItemResult = b.b(sourceSecondItem);
            proto.g_2 = (xt.j) secondItemResult.a;
        }

        pl arrayResult = null;
        List<String> sourceArrayList = requestData.g;
        if (sourceArrayList != null) {
            arrayResult = d.b(sourceArrayList);
            proto.h = (xt.l[]) arrayResult.a;
        }

        // l80.a gets all seven results in a fixed order: the two y80 values, then the list, map,
        // two item and array results.
        m80 report = l80.a(firstEntry, secondEntry, listResult,
                mapResult, itemResult, secondItemResult, arrayResult);
        return new pl<>(proto, report);
    }

    public am a(pl<xt.k, m80> source) {
        throw new UnsupportedOperationException();
    }
}
