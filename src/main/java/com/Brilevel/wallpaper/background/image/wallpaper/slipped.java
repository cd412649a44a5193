package com.Brilevel.wallpaper.background.image.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Screen whose texts, keys and thresholds all come from the "rosie" preferences; the counters read
 * in onCreate decide the headline and which buttons stay visible.
 */
public class slipped extends Activity {
    long resumeCount = 0;
    long herald_c;
    long shanghai_c;
    long forwarding_c;
    long influenced_c;
    long quake_c;
    long cards_c;
    long simi_c;

    String mistSOD;
    String commercialSOD;
    String troubleSOD;
    String sayan;
    String premisesSOD;
    String armourySOD;
    String sealedSOD;
    String yosemiteSOD;
    String equipmentSOD;
    String shoulderSOD;
    private InterstitialAd mInterstitialAd;
    String trox;
    String cabin_introSOD;
    String seperates;
    String escortSOD;
    String backlighterSOD;
    String mobSOD;
    String lifeline;
    String suppressorSOD;
    String carry;
    String mousegif;
    int carrypos;

    rituals tether;
    Button osha;
    Button jackies;
    SharedPreferences drums;
    SharedPreferences.Editor well;

    String confining;
    String maintenance;
    String wellness;
    String uctSOD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first onResume after creation brings the count to 1 and is ignored there; only later
        // resumes, returns from another screen, are checked.
        resumeCount = 0;

        tether = new rituals();
        drums = getSharedPreferences("rosie",Context.MODE_PRIVATE);
        sayan = drums.getString("memoir", "");
        mistSOD = drums.getString("hriday","");
        troubleSOD = drums.getString("methodist","");
        confining = drums.getString("climb","");
        armourySOD = drums.getString("nachiketa","");
        escortSOD = drums.getString("campbell","");
        premisesSOD = drums.getString("backbone","");
        mobSOD = drums.getString("hand","");
        commercialSOD = drums.getString("gonzales","");
        trox = drums.getString("ants","");
        seperates = "";
        sealedSOD = drums.getString("closer","");
        wellness = drums.getString("price","");
        lifeline = drums.getString("rohitasva","");
        shoulderSOD = drums.getString("shoulders","");
        cabin_introSOD = drums.getString("percentage","");
        backlighterSOD = drums.getString("bucket","");
        equipmentSOD = drums.getString("huthayfa","");
        mousegif = drums.getString("skins","");
        uctSOD = drums.getString("imported","");
        suppressorSOD = drums.getString("firmware","");
        yosemiteSOD = drums.getString("bahubali","");
        carry = drums.getString("acquiring","");
        maintenance = drums.getString("racing","");
        // "gage" falls back to the "acquiring" value; whichever is used must be a decimal integer
        // or parseInt throws and onCreate fails. Later applied as intent flag bits.
        carrypos = Integer.parseInt(drums.getString("gage",carry));

        // Setting "understand" to sayan lets onResume treat an unchanged value as a plain return
        // to this screen.
        getSharedPreferences("rosie", Context.MODE_PRIVATE).edit().putString("understand",sayan).apply();

        rituals appn = new Gson().fromJson(drums.getString("sudhi",""),rituals.class);
        herald_c = drums.getLong("herald",0);
        shanghai_c = drums.getLong("shanghai",0);
        forwarding_c = drums.getLong("forwarding",0);
        influenced_c = drums.getLong("influenced",0);
        quake_c = drums.getLong("quake",0);
        // Stored under "larry" and "three", not under the field names; jackies1 and the layout
        // branch below increment them.
        cards_c = drums.getLong("larry",0);
        simi_c = drums.getLong("three",0);

        setContentView(R.layout.aware);
        jackies = findViewById(R.id.ethnicity);
        jackies.setText(drums.getString("missing",""));
        osha = findViewById(R.id.facial);
        osha.setText(drums.getString("archery",""));
        jackies.setOnClickListener(new jackies1(this));
        osha.setOnClickListener(new exec(this));
        Button close = findViewById(R.id.christy);
        RatingBar ps = findViewById(R.id.beard);
        ps.setVisibility(View.GONE);
        close.setOnClickListener(new lance(this));


        boolean goholesIn;
        boolean cont=false;
        if (appn.font31 == null)
            appn.font31 ="";
        corrosion.grades(this);
        jairaj appl =new jairaj(appn.font31);
        // All five must hold; "larry" below 1 means the first button's store path has never
        // completed.
        if(corrosion.disclaims(this,mistSOD)<appl.containing &&
                corrosion.manuscript(this,mistSOD)<appl.memories &&
                drums.getLong("larry",0)<1 &&
                drums.getBoolean("commit",false) &&
                corrosion.cont(this,mistSOD,appl.dawn,appl.proliant,appl.polite))
            goholesIn=true;
        else
            goholesIn=false;

        // Any one of these picks the "panties" headline and keeps the rating bar hidden; otherwise
        // the "drowning" headline and the rating bar are shown.
        if (corrosion.disclaims(this,premisesSOD)!=0
                || goholesIn
                || cards_c >=1 || simi_c>=5)
        {
            TextView headtext= findViewById(R.id.hansaraj);
            headtext.setText(drums.getString("panties",""));
        }
        else {
            TextView headtext= findViewById(R.id.hansaraj);
            headtext.setText(drums.getString("drowning",""));
            ps.setVisibility(View.VISIBLE);
            // Replaces appn with a freshly parsed object, so font32 and the later checks use that
            // copy.
            appn = new Gson().fromJson(drums.getString("sudhi",""),rituals.class);
            if (appn.font32 == null)
                appn.font32 ="";
            new jairaj(appn.font32);

            // Example: herald 3 plus shanghai 2 is 5, which passes when involves is 4, provided
            // magistrate equals maintenance.
            if( (drums.getBoolean("commit",false)==false
                    || corrosion.disclaims(this,premisesSOD)==0) &&
                    (herald_c +shanghai_c)>appn.involves
                    && appn.magistrate.equals(maintenance))
            {  cont=true;}

            // Example for the second test: forwarding 10 plus influenced 6 is 16, over 15, and
            // herald plus shanghai must exceed 1.
            if(cont || (forwarding_c +influenced_c >15 &&
                    herald_c +shanghai_c >1))
            {
                // Hide the second button and center the first one
                Button upep=findViewById(R.id.facial);
                upep.setVisibility(View.GONE);
                Button jdrc=findViewById(R.id.ethnicity);
                RelativeLayout.LayoutParams nruc =(RelativeLayout.LayoutParams)jdrc.getLayoutParams();
                // The right-align rule is cleared first; RelativeLayout would otherwise apply it
                // alongside the centering rule.
                nruc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                nruc.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                jdrc.setLayoutParams(nruc);
                this.well = drums.edit();
                // Each single-button showing adds one to "three"; at 5 the headline branch above
                // is taken and jackies1 skips the store path.
                well.putLong("three",drums.getLong("three", 0)+1);
                well.apply();
                drums = getSharedPreferences("rosie",Context.MODE_PRIVATE);
                // Keeps the field equal to the stored value so the click listeners see it without
                // re-reading.
                simi_c++;

            }

        }

        TextView main= findViewById(R.id.palace);
        main.setText(drums.getString("villas",""));
        TextView contentsbody= findViewById(R.id.picnic);
        contentsbody.setText(drums.getString("hubbard",""));

        if(goholesIn)
        {
            corrosion.capable(appl.freshman);
            corrosion.preschool(appl.millennium, this, appl.vein, mistSOD);
        }
        // appn may be the object re-parsed in the else branch, so the null guard is repeated.
        if (appn.font32 == null)
            appn.font32 ="";
        jairaj appl2 =new jairaj(appn.font32);
        // Same limits as goholesIn but for troubleSOD and without the corrosion.cont check.
        if(corrosion.disclaims(this,troubleSOD)<appl2.containing &&
                corrosion.manuscript(this,troubleSOD)<appl2.memories &&
                drums.getLong("larry",0)<1 &&
                drums.getBoolean("commit",false))
        {
            corrosion.capable(appl2.freshman);
            corrosion.capital(appl2.millennium,this,troubleSOD);
        }

    }


    /**
     * Parsed once when onCreate builds the listener; later changes to "sudhi" are not seen by
     * clicks.
     */
    class jackies1 implements View.OnClickListener {
        rituals appn=new Gson().fromJson(drums.getString("sudhi",""),rituals.class);
        slipped tc;
        public jackies1(slipped x)
        {
            tc=x;}

        @Override
        public void onClick(View v) {
            if(corrosion.disclaims(tc,premisesSOD)==0 &&
                    tc.cards_c <1 && tc.simi_c<5)
            {
                try {
                    nadu(tc,tc.getPackageName());
                    tc.well=tc.drums.edit();
                    // Runs only after nadu returns, so a thrown ActivityNotFoundException leaves
                    // "larry" unchanged; once it reaches 1, the ad checks requiring it below 1
                    // stop passing.
                    tc.well.putLong("larry",1+tc.drums.getLong("larry", 0));
                    tc.well.apply();
                    drums = getSharedPreferences("rosie",Context.MODE_PRIVATE);
                    tc.cards_c++;

                } catch (ActivityNotFoundException e) {
                    tc.finish();
                }
            }
            else if (((tc.herald_c +tc.shanghai_c)%2==0
                    && appn.agneya.toLowerCase().equals(mobSOD))
                    ||appn.agneya.toLowerCase().equals(commercialSOD)
                ) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(suppressorSOD + tc.drums.getString("woody", "")));
                intent.addFlags(carrypos);
                try {
                    // Written before launching; on return onResume keeps the screen only if
                    // escortSOD equals confining, armourySOD or sayan.
                    getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",escortSOD).apply();
                    tc.startActivity(intent);
                }
                catch (ActivityNotFoundException e){tc.finish();}
            }
            else {
                Intent i=new Intent(tc,instant.class);
                tc.startActivity(i);
            }
        }
    }

    class exec implements View.OnClickListener {

        slipped tc;
        public exec(slipped x)
        {
            tc=x;
        }

        @Override
        public void onClick(View v) {
            // Unlike jackies1, this listener re-reads "sudhi" on every click.
            rituals appn=new Gson().fromJson(drums.getString("sudhi",""),rituals.class);
            if (appn.font32 == null)
                appn.font32 ="";
            jairaj appl =new jairaj(appn.font32);

            if(corrosion.disclaims(tc,troubleSOD)<appl.containing &&
                    corrosion.manuscript(tc,troubleSOD)<appl.memories &&
                    drums.getLong("larry",0)<1 &&
                    drums.getBoolean("commit",false) &&
                    corrosion.cont(tc,troubleSOD,appl.dawn,appl.proliant,appl.polite))
            {
                // Every path except corrosion.terms closes the screen.
                if(corrosion.luxurious(tc))
                    corrosion.terms(tc,appl.vein,troubleSOD);
                else
                    tc.finish();
            }
            else{ tc.finish();}


        }
    }

    class lance implements View.OnClickListener {

        slipped tc;
        public lance(slipped x)
        {
            tc=x;
        }

        @Override
        public void onClick(View v) {
            tc.finish();
        }

    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",sayan).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        boolean ontop = false;
        // The nested check repeats this one; it does not change the outcome.
        if(resumeCount >1 ) {
            // Stay open only when returning from one of the expected screens
            if(resumeCount >1)
            {
                // The value written just before leaving tells which screen was opened; armourySOD
                // also requires corrosion.pharmacist to equal mistSOD.
                if(getSharedPreferences("rosie",Context.MODE_PRIVATE).getString("understand","").equals(confining))
                { ontop= true;
                }
                else if(getSharedPreferences("rosie",Context.MODE_PRIVATE).getString("understand","").equals(armourySOD))
                {ontop = corrosion.pharmacist.equals(mistSOD);
                }
                else if(getSharedPreferences("rosie",Context.MODE_PRIVATE).getString("understand","").equals(sayan))
                { ontop= true;
                }

            }

            if(ontop){
                rituals appn=new Gson().fromJson(drums.getString("sudhi",""),rituals.class);
                if (appn.font32 == null)
                    appn.font32 ="";
                jairaj appl =new jairaj(appn.font32);

                if(corrosion.disclaims(this,troubleSOD)<appl.containing &&
                        corrosion.manuscript(this,troubleSOD)<appl.memories &&
                        drums.getLong("larry",0)<1 &&
                        drums.getBoolean("commit",false))
                {
                    if(corrosion.luxurious(this))
                    {
                        // With luxurious true, the ad steps run only when bermuda differs from
                        // troubleSOD; with it false they always run.
                        if(!corrosion.bermuda.equals(troubleSOD))
                        {
                            corrosion.mrigesh(this);
                            corrosion.capable(appl.freshman);
                            corrosion.capital(appl.millennium,this,troubleSOD);
                        }
                    }
                    else
                    {
                        corrosion.capable(appl.freshman);
                        corrosion.capital(appl.millennium,this,troubleSOD);
                    }
                }
            }

            if (!ontop) {
                // Both branches reset "understand" to sayan, so a later resume with no new launch
                // keeps the screen.
                getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",sayan).apply();
                finish();
            } else {
                getSharedPreferences("rosie",Context.MODE_PRIVATE).edit().putString("understand",sayan).apply();
            }
        }
    }

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // super.onActivityResult is never called; results go only to corrosion.
    corrosion.messaging(requestCode,resultCode,data);
}

/**
 * Opens mousegif plus the package in the app whose package name equals trox; if none resolves,
 * starts uctSOD plus the package instead, which can throw ActivityNotFoundException to the caller.
 */
public void nadu(Context context, String pkg1) {
    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(mousegif+pkg1));

    PackageManager pm = context.getPackageManager();
    List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);

    boolean wasOpened = false;
    for (ResolveInfo resInFo : resolveInfoList) {
        String packageName = resInFo.activityInfo.applicationInfo.packageName;

        if (packageName.equals(trox)) {
            ActivityInfo activity = resInFo.activityInfo;
            ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
            // NEW_TASK with RESET_TASK_IF_NEEDED brings the target's task forward instead of
            // stacking it in this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setComponent(name);
            context.startActivity(intent);

            wasOpened = true;
            break;
        }
    }
    if (wasOpened == false)
    {
        Intent i=new Intent(Intent.ACTION_VIEW,Uri.parse(uctSOD+pkg1));
        context.startActivity(i);
    }

}

}
