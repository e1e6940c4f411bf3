#!/usr/bin/perl
# Rewrites an unpacked AAR's res/ so that Debian's aapt (API 29) links it:
# <id> tags become <item type="id">, <macro>s are inlined and deleted, android: attrs lose their format,
# fraction dimens become items, and layouts use @+id for ids they name before declaring them.
use strict; use warnings; use File::Find;
my $res = shift or die "usage: fixres.pl RES_DIR\n";
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {
    open my $in, '<', $f or die; local $/; my $t = <$in>; close $in;
    while ($t =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $macro{$1} = $2; }
}
for my $f (@files) {
    open my $in, '<', $f or die; local $/; my $t = <$in>; close $in;
    my $o = $t;
    $t =~ s/<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*//gs;
    for (1 .. 5) { last unless $t =~ s/\@macro\/([\w.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge; }
    $t =~ s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    $t =~ s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
    $t =~ s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g;
    $t =~ s/<dimen\s+name="([^"]+)"\s*>([\d.]+%p?)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
    $t =~ s/"\@id\//"\@+id\//g if $f =~ m{/layout[^/]*/};
    if ($t ne $o) { open my $out, '>', $f or die; print $out $t; close $out; }
}
