/*
 * Shows a group of language radio buttons and reports the tapped language as a code string from
 * Languages. onCreateView inflates the layout, then initViews binds the radio group and the
 * buttons and registers this fragment as click listener on each bound button. onClick maps the
 * tapped button's id to its code and passes it to the TranslateListener given through setListener.
 * clearChk unchecks the whole group so the screen can take a fresh choice.
 */
package com.pelvovik.inno.slug.translate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvovik.R;
import com.pelvovik.fragment.edit.BaseFragment;

public class TranslateFragment extends BaseFragment implements View.OnClickListener {

    RadioGroup rGroup;
    RadioButton langEnglish, langHindi, langAssami, langBengali, langGujrati, langKannada, langMalayalam, langMarathi, langNepali, langOriya,
            langPunjabi, langSanskrit, langTamil, langTelugu, langUrdu;

    /**
     * Set by setListener; onClick calls it without a null check, so it must be set before the
     * first button tap.
     */
    private TranslateListener translateListener;

    public TranslateFragment() {
        // Required empty public constructor
    }

    public static TranslateFragment newInstance() {
        return new TranslateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned before initViews runs, so the inflated layout exists when the buttons are
        // looked up.
        mRoot = inflater.inflate(R.layout.fragment_translate, container, false);
        initViews();
        return mRoot;
    }

    /**
     * Binds the radio group and fourteen language buttons, then sets this fragment as click
     * listener on each of those fourteen; a button bound but not registered here would never reach
     * onClick.
     */
    private void initViews() {
        rGroup = $(R.id.rd_grp);
        langEnglish = $(R.id.lang_english);
        langHindi = $(R.id.lang_hindi);
        langAssami = $(R.id.lang_assami);
        langBengali = $(R.id.lang_bengali);
        langGujrati = $(R.id.lang_gujrati);
        langKannada = $(R.id.lang_kannada);
        langMalayalam = $(R.id.lang_malayalam);
        langMarathi = $(R.id.lang_marathi);
        langNepali = $(R.id.lang_nepali);
        langOriya = $(R.id.lang_oria);
        langPunjabi = $(R.id.lang_punjabi);
        langTamil = $(R.id.lang_tamil);
        langTelugu = $(R.id.lang_telugu);
        langUrdu = $(R.id.lang_urdu);

        langEnglish.setOnClickListener(this);
        langHindi.setOnClickListener(this);
        langAssami.setOnClickListener(this);
        langBengali.setOnClickListener(this);
        langGujrati.setOnClickListener(this);
        langKannada.setOnClickListener(this);
        langMalayalam.setOnClickListener(this);
        langMarathi.setOnClickListener(this);
        langNepali.setOnClickListener(this);
        langOriya.setOnClickListener(this);
        langPunjabi.setOnClickListener(this);
        langTamil.setOnClickListener(this);
        langTelugu.setOnClickListener(this);
        langUrdu.setOnClickListener(this);
    }

    public void setListener(TranslateListener listener)
    {
        this.translateListener= listener;
    }

    @Override
    public int onBackPressed() {
        return -1;
    }    @Override
    public void onClick(View view)
    {
        // Compares the tapped view's id with each button id in turn and sends the matching code,
        // so a tap on lang_oria sends Languages.ORIA, "or"; a view whose id matches none of the
        // fourteen sends nothing.
        if (view.getId() == R.id.lang_english)
        {
            translateListener.onSelect(Languages.ENGLISH);
        }
        else if (view.getId() == R.id.lang_hindi)
        {
            translateListener.onSelect(Languages.HINDI);
        }
        else if (view.getId() == R.id.lang_assami)
        {
            translateListener.onSelect(Languages.ASSAMI);
        }
        else if (view.getId() == R.id.lang_bengali)
        {
            translateListener.onSelect(Languages.BENGALI);
        }
        else if (view.getId() == R.id.lang_gujrati)
        {
            translateListener.onSelect(Languages.GUJARATI);
        }
        else if (view.getId() == R.id.lang_kannada)
        {
            translateListener.onSelect(Languages.KANNADA);
        }
        else if (view.getId() == R.id.lang_malayalam)
        {
            translateListener.onSelect(Languages.MALAYALAM);
        }
        else if (view.getId() == R.id.lang_marathi)
        {
            translateListener.onSelect(Languages.MARATHI);
        }
        else if (view.getId() == R.id.lang_nepali)
        {
            translateListener.onSelect(Languages.NEPALI);
        }
        else if (view.getId() == R.id.lang_oria)
        {
            translateListener.onSelect(Languages.ORIA);
        }
        else if (view.getId() == R.id.lang_punjabi)
        {
            translateListener.onSelect(Languages.PUNJABI);
        }
        else if (view.getId() == R.id.lang_tamil)
        {
            translateListener.onSelect(Languages.TAMIL);
        }
        else if (view.getId() == R.id.lang_telugu)
        {
            translateListener.onSelect(Languages.TELUGU);
        }
        else if (view.getId() == R.id.lang_urdu)
        {
            translateListener.onSelect(Languages.URDU);
        }

    }

    /**
     * Receives the chosen language code, always one of the Languages constants named in onClick.
     */
    public interface TranslateListener
    {
        public void onSelect(String language);
    }

    /**
     * Unchecks every button in the group; rGroup is set only once onCreateView has run, so calling
     * this earlier fails on a null field.
     */
    public void clearChk() {
        rGroup.clearCheck();
    }
}
